// 精选详情页：FeaturedDetailsActivity 调用 createArticle / setArticleFocusFlag / setOrderFlag，
// 页面通过 window.client 回调 followClick / orderClick / companyDetailsClick / clickPreviewImg
var articleType = 0;

function byId(id) {
    return document.getElementById(id);
}

// type 为 2 时订购按钮是分享
function createArticle(title, detailsHtml, imgUrl, company, address, followed, bought, type) {
    articleType = type;
    byId('title').textContent = title;
    byId('company_img').src = imgUrl;
    byId('company_name').textContent = company;
    byId('company_address').textContent = address;
    byId('content').innerHTML = detailsHtml;
    var imgs = byId('content').getElementsByTagName('img');
    var srcs = [];
    for (var i = 0; i < imgs.length; i++) {
        srcs.push(imgs[i].src);
        imgs[i].onclick = (function (index) {
            return function () {
                window.client.clickPreviewImg(index, srcs);
            };
        })(i);
    }
    setArticleFocusFlag(followed);
    setOrderFlag(bought);
}

function setArticleFocusFlag(followed) {
    var btn = byId('follow_btn');
    btn.textContent = followed ? '已关注' : '关注';
    btn.className = followed ? 'checked' : '';
}

function setOrderFlag(bought) {
    var btn = byId('order_btn');
    if (articleType == 2) {
        btn.textContent = '分享';
        btn.className = '';
        return;
    }
    btn.textContent = bought ? '已订购' : '立即订购';
    btn.className = bought ? 'checked' : '';
}

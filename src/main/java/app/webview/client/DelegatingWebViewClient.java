/*
 * Sits between a WebView and an optional second WebViewClient held in the public delegate field.
 * Every overridden callback hands its arguments to that delegate when it is set, and otherwise to
 * the framework's default WebViewClient behavior, returning whatever that path returns. Two
 * callbacks do analytics work first, each gated by ViewClickAspect.shouldInject, which is passed 0
 * on page start and 1 on page finish. On page start the client exposes a NativeReportBridge to
 * page JavaScript under the name TEANativeReport and reloads; on page finish it evaluates one of
 * two embedded scripts, picked by the JsConfig script mode. The auto-track script sends its events
 * to that same TEANativeReport name, so the bridge must be registered before that script runs for
 * events to reach it.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.core.AutoTrackConfig;
import app.analytics.core.config.JsConfig;
import app.analytics.core.webview.JsEvaluationCallback;
import app.analytics.core.webview.NativeReportBridge;
import app.analytics.core.webview.ViewClickAspect;
import app.analytics.util.Logger;

/**
 * Subclasses WebViewClient so it can be installed on a WebView directly. Each overridden method
 * follows one pattern: read the delegate, null-check it, then forward or call super. Only
 * onPageStarted and onPageFinished add behavior of their own, and both still forward afterwards.
 */
public class DelegatingWebViewClient extends WebViewClient {
    /**
     * Receives every forwarded callback; it is public and mutable, and while it is null each
     * callback falls back to the superclass default. Methods copy it into a local first, so the
     * null check and the call see the same reference even if the field is reassigned in between.
     */
    public WebViewClient delegate = null;

    public DelegatingWebViewClient(WebViewClient client) {
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        // The superclass default does nothing here, so with no delegate the history update is
        // observed and dropped; isReload is passed through so a delegate can tell a reload from a
        // new history entry.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.doUpdateVisitedHistory(webView, url, isReload);
        } else {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        // The framework default sends dontResend, so without a delegate a reloaded POST page is
        // not resubmitted; a delegate receives both messages and must send one of them itself.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onFormResubmission(webView, dontResend, resend);
        } else {
            super.onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView webView, String url) {
        // Runs for each resource the page loads, so any delegate work here runs often; the default
        // does nothing.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onLoadResource(webView, url);
        } else {
            super.onLoadResource(webView, url);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView webView, String url) {
        // Forwarded unchanged; the default does nothing, so without a delegate the moment the new
        // page becomes visible goes unobserved.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageCommitVisible(webView, url);
        } else {
            super.onPageCommitVisible(webView, url);
        }
    }

    /**
     * Injection happens before forwarding, so the evaluateJavascript request is issued before the
     * delegate's onPageFinished runs, and forwarding at the end happens whether or not injection
     * took place.
     */
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        // When shouldInject returns false for this load, the method skips straight to forwarding
        // and no script is evaluated.
        if (ViewClickAspect.shouldInject(webView, url, 1)) {
            if (Logger.debugEnabled) {
                Logger.debug("WebViewJsUtil injectJs to" + webView, null);
            }
            // Both the global config and its jsConfig must be non-null for a mode to be read; if
            // either is missing this stays null, which later selects the auto-track script.
            JsConfig jsConfig = null;
            if (AutoTrackConfig.getConfig() != null && AutoTrackConfig.getConfig().jsConfig != null) {
                jsConfig = AutoTrackConfig.getConfig().jsConfig;
            }
            // A missing config gives a null mode, and TextUtils.isEmpty treats null and an empty
            // string alike, so both select the auto-track script; any non-empty mode selects the
            // page-info script. That script's function, when called, walks the elements under body
            // and skips script, link, style and embed tags as well as hidden or off-screen
            // elements. It clips each frame to the viewport and returns the page URL and the
            // element tree as a JSON string.
            String mode = jsConfig == null ? null : jsConfig.scriptMode;
            String script;
            // The auto-track script guards on window.TEAWebviewAutoTrack, so evaluating it again
            // on the same document creates no second tracker. It turns on page and touch tracking
            // with click tracking off, and reports a page view on load, on history pushState or
            // replaceState, on hashchange and on popstate. A touch is reported only when no
            // touchmove occurred between touchstart and touchend, and text-like inputs are
            // excluded. The page-info script only defines window.TEAWebviewInfo, also once per
            // document, and does nothing until that function is called.
            if (TextUtils.isEmpty(mode)) {
                // Auto-track script: reports page views and touches through TEANativeReport
                script = "!function(){\"use strict\";var t=function(e,n){return(t=Object.setPrototypeOf||{__proto__:[]}instanceof Array&&function(t,e){t.__proto__=e}||function(t,e){for(var n in e)Object.prototype.hasOwnProperty.call(e,n)&&(t[n]=e[n])})(e,n)};function e(e,n){function r(){this.constructor=e}t(e,n),e.prototype=null===n?Object.create(n):(r.prototype=n.prototype,new r)}var n=function(){return(n=Object.assign||function(t){for(var e,n=1,r=arguments.length;n<r;n++)for(var o in e=arguments[n])Object.prototype.hasOwnProperty.call(e,o)&&(t[o]=e[o]);return t}).apply(this,arguments)};function r(){for(var t=0,e=0,n=arguments.length;e<n;e++)t+=arguments[e].length;var r=Array(t),o=0;for(e=0;e<n;e++)for(var i=arguments[e],a=0,s=i.length;a<s;a++,o++)r[o]=i[a];return r}function o(t){return!!t&&(!![\"A\",\"BUTTON\"].includes(t.nodeName)||(!(!t.dataset||!t.dataset.hasOwnProperty(\"teaContainer\"))||!(!t.hasAttribute||!t.hasAttribute(\"data-tea-container\"))))}function i(t){for(var e=t;e&&!o(e);){if(\"HTML\"===e.nodeName||\"BODY\"===e.nodeName)return t;e=e.parentElement}return e||t}function a(t){for(var e=[];null!==t.parentElement;)e.push(t),t=t.parentElement;var n=[],r=[];return e.forEach(function(t){var e=function(t){if(null===t)return{str:\"\",index:0};var e=0,n=t.parentElement;if(n)for(var r=0;r<n.children.length&&n.children[r]!==t;r++)n.children[r].nodeName===t.nodeName&&e++;return{str:[t.nodeName.toLowerCase(),(o=t,[\"LI\",\"TR\",\"DL\"].includes(o.nodeName)||o.dataset&&o.dataset.hasOwnProperty(\"teaIdx\")||o.hasAttribute&&o.hasAttribute(\"data-tea-idx\")?\"[]\":\"\")].join(\"\"),index:e};var o}(t),o=e.str,i=e.index;n.unshift(o),r.unshift(i)}),{element_path:\"/\"+n.join(\"/\"),positions:r}}function s(t){var e={element_path:\"\",positions:[],texts:[]},n=a(t),r=n.element_path,o=n.positions,s=function(t){var e=i(t),n=[];return function t(e){var r=function(t){var e=\"\";return 3===t.nodeType?e=t.textContent.trim():t.dataset&&t.dataset.hasOwnProperty(\"teaTitle\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"data-tea-title\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"title\")?e=t.getAttribute(\"title\"):\"INPUT\"===t.nodeName&&[\"button\",\"submit\"].includes(t.getAttribute(\"type\"))?e=t.getAttribute(\"value\"):\"IMG\"===t.nodeName&&t.getAttribute(\"alt\")&&(e=t.getAttribute(\"alt\")),e.slice(0,200)}(e);if(r&&-1===n.indexOf(r)&&n.push(r),e.childNodes.length>0)for(var o=e.childNodes,i=0;i<o.length;i++)8!==o[i].nodeType&&t(o[i])}(e),n}(t);e.element_path=r,e.positions=o.map(function(t){return\"\"+t}),e.texts=s;var c=i(t);return\"A\"===c.tagName&&(e.href=c.getAttribute(\"href\")),\"IMG\"===t.tagName&&(e.src=t.getAttribute(\"src\")),e}var c=function(t){if(t.children.length>0){var e=t.children;return![].slice.call(e).some(function(t){return t.children.length>0})}return!0},u=function(t){for(var e=t.parentElement,n=!1;e;)\"svg\"===e.tagName.toLowerCase()?(e=null,n=!0):e=e.parentElement;return n};var l,h,p,d=function(){function t(t,e){var n=this;this.handler=function(t){var e=(t=n.getEvent(t)).target;if(n.checkShouldTrackElement(e)&&!n.checkShouldIgnore(e)){var r=n.getPositionData(e),o=n.getEventData(t,r),i=n.getElementData(e),a=n.getAllData(o,i,{element_width:Math.floor(r.element_width),element_height:Math.floor(r.element_height)});n.report(a)}},this.info=t,this.autoTrack=e,this.listen()}return t.prototype.listen=function(){console.log(\"xxx\"),this.autoTrack.root.addEventListener(this.info.eventType,this.handler,!0)},t.prototype._checkShouldTrackElement=function(t){return function(t){var e=window.innerHeight,n=window.innerWidth;if(1!==t.nodeType)return!1;if(u(t))return!1;if([\"HTML\",\"BODY\"].includes(t.tagName.toUpperCase()))return!1;var r=t;return!(\"none\"===r.style.display||!o(r)&&(!c(r)||r.clientHeight*r.clientWidth>.5*e*n))}(t)},t.prototype.checkShouldTrackElement=function(t){return!0},t.prototype.checkShouldIgnore=function(t){return function(t){for(var e=t;e&&e.parentNode;){if(e.hasAttribute(\"data-tea-ignore\"))return!0;if(\"HTML\"===e.nodeName||\"body\"===e.nodeName)return!1;e=e.parentNode}return!1}(t)},t.prototype.getEvent=function(t){return t},t.prototype.getEventData=function(t,e){void 0===t&&(t={}),void 0===e&&(e={});var n=t.clientX,r=t.clientY,o=e.left,i=e.top;return{touch_x:Math.floor(n-o),touch_y:Math.floor(r-i)}},t.prototype.getElementData=function(t){var e=s(t);try{if(e.src){var n=e.src;\"string\"==typeof n&&(n=n.trim()),0===n.indexOf(\"data:\")&&(e.src=\"\")}}catch(t){}return e},t.prototype.getPositionData=function(t){if(t){var e=t.getBoundingClientRect(),n=e.width,r=e.height;return{left:e.left,top:e.top,element_width:n,element_height:r}}},t.prototype.getAllData=function(t,e,r){return void 0===t&&(t={}),void 0===e&&(e={}),void 0===r&&(r={}),n(n(n(n({},t),e),r),{is_html:1,page_key:window.location.href})},t.prototype.report=function(t){this.autoTrack.report(this.info.eventName,t)},t.prototype.destroy=function(){this.autoTrack.root.removeEventListener(this.info.eventName,this.handler,!0),this.autoTrack=null},t}(),f=function(t){function o(e){var n=t.call(this,{eventName:\"bav2b_page\"},e)||this;return n.handler=function(t){n.checkHref()||n._handler()},n._handler=function(){n.setHref();var t=n.getAllData();n.report(t)},setTimeout(n._handler),n._listen(),n}return e(o,t),o.prototype.listen=function(){},o.prototype._listen=function(){var t=this;this._oldPushState=history.pushState,this._oldReplaceState=history.replaceState,history.pushState=function(){for(var e,n=[],o=0;o<arguments.length;o++)n[o]=arguments[o];try{return(e=t._oldPushState).call.apply(e,r([history],n))}finally{t._handler()}},history.replaceState=function(){for(var e,n=[],o=0;o<arguments.length;o++)n[o]=arguments[o];try{return(e=t._oldReplaceState).call.apply(e,r([history],n))}finally{t._handler()}},window.addEventListener(\"hashchange\",this.handler,!0),window.addEventListener(\"popstate\",this.handler,!0)},o.prototype.setHref=function(t){this._currentHref=t||window.location.href},o.prototype.checkHref=function(){return this._currentHref===window.location.href},o.prototype.getAllData=function(){return n(n({},t.prototype.getAllData.call(this)),{is_bav:1,page_key:this._currentHref,refer_page_key:document.referrer})},o.prototype.destroy=function(){window.removeEventListener(\"popstate\",this.handler,!0),window.removeEventListener(\"hashchange\",this.handler,!0),history.pushState=this._oldPushState,history.replaceState=this._oldReplaceState,this._oldPushState=null,this._oldReplaceState=null,this.autoTrack=null},o}(d),v=function(t){function n(e){return t.call(this,{eventType:\"click\",eventName:\"bav2b_click\"},e)||this}return e(n,t),n.prototype.checkShouldTrackElement=function(e){return t.prototype._checkShouldTrackElement.call(this,e)},n}(d),y=function(t){function n(e){var n=t.call(this,{eventName:\"bav2b_click\"},e)||this;return n.startHandler=function(t){var e=n.autoTrack.root,r=!1,o=function(){r=!0},i=function(t){r||n.handler(t),e.removeEventListener(\"touchmove\",o,!0),e.removeEventListener(\"touchend\",i,!0)};e.addEventListener(\"touchmove\",o,!0),e.addEventListener(\"touchend\",i,!0)},n._listen(),n}return e(n,t),n.prototype.listen=function(){},n.prototype._listen=function(){this.autoTrack.root.addEventListener(\"touchstart\",this.startHandler,!0)},n.prototype.getEvent=function(t){return t.changedTouches[0]},n.prototype.checkShouldTrackElement=function(e){if(!t.prototype._checkShouldTrackElement.call(this,e))return!1;return\"input\"!==e.nodeName.toLowerCase()||![\"text\",\"password\",\"email\",\"tel\",\"number\",\"url\"].includes(e.type)},n.prototype.destroy=function(){this.autoTrack.root.removeEventListener(\"touchstart\",this.startHandler,!0),this.autoTrack=null},n}(d),g=function(){function t(){this.options={page:!1,touch:!1,click:!1},this.root=document,this.eventInstances=[],this.started=!1}return t.getInstance=function(){return t.instance||(t.instance=new t),t.instance},t.prototype.init=function(t,e){this.options=n(n({},this.options),t),this.reportAdapter=e},t.prototype.start=function(){if(!this.started){this.started=!0;var t=this.options,e=t.page,n=t.click,r=t.touch;e&&this.eventInstances.push(new f(this)),n&&this.eventInstances.push(new v(this)),r&&this.eventInstances.push(new y(this))}},t.prototype.stop=function(){this.started=!1,this.eventInstances.forEach(function(t){return t.destroy()}),this.root=null},t.prototype.report=function(){for(var t=[],e=0;e<arguments.length;e++)t[e]=arguments[e];this.reportAdapter&&this.reportAdapter.apply(this,t)},t.instance=null,t}();if(console.log(\"Winter Is Coming!\"),!window.TEAWebviewAutoTrack){var m=null,w=(l={page:!0,touch:!0,click:!1},h=function(){for(var t=[],e=0;e<arguments.length;e++)t[e]=arguments[e];var n=t[0],r=t[1],o=[{event:n,is_bav:1,local_time_ms:+new Date,params:r}];console.log(o[0]),function(t){m||(m=window.TEANativeReport&&\"function\"==typeof window.TEANativeReport.postMessage?function(t){window.TEANativeReport.postMessage(t)}:window.TEANativeReport&&\"function\"==typeof window.TEANativeReport?function(t){window.TEANativeReport(t)}:window.webkit&&window.webkit.messageHandlers&&window.webkit.messageHandlers.TEANativeReport&&\"function\"==typeof window.webkit.messageHandlers.TEANativeReport.postMessage?function(t){window.webkit.messageHandlers.TEANativeReport.postMessage(t)}:function(t){}),m(t)}(JSON.stringify(o))},(p=g.getInstance()).init(l,h),p);w.start(),window.TEAWebviewAutoTrack=w}}();";
            } else {
                // Page-info script: defines window.TEAWebviewInfo, which returns the visible element tree as JSON
                script = "!function(){\"use strict\";var t=function(){return(t=Object.assign||function(t){for(var e,n=1,r=arguments.length;n<r;n++)for(var i in e=arguments[n])Object.prototype.hasOwnProperty.call(e,i)&&(t[i]=e[i]);return t}).apply(this,arguments)};function e(t){return!!t&&(!![\"A\",\"BUTTON\"].includes(t.nodeName)||(!(!t.dataset||!t.dataset.hasOwnProperty(\"teaContainer\"))||!(!t.hasAttribute||!t.hasAttribute(\"data-tea-container\"))))}function n(t){for(var n=t;n&&!e(n);){if(\"HTML\"===n.nodeName||\"BODY\"===n.nodeName)return t;n=n.parentElement}return n||t}function r(t){for(var e=[];null!==t.parentElement;)e.push(t),t=t.parentElement;var n=[],r=[];return e.forEach(function(t){var e=function(t){if(null===t)return{str:\"\",index:0};var e=0,n=t.parentElement;if(n)for(var r=0;r<n.children.length&&n.children[r]!==t;r++)n.children[r].nodeName===t.nodeName&&e++;return{str:[t.nodeName.toLowerCase(),(i=t,[\"LI\",\"TR\",\"DL\"].includes(i.nodeName)||i.dataset&&i.dataset.hasOwnProperty(\"teaIdx\")||i.hasAttribute&&i.hasAttribute(\"data-tea-idx\")?\"[]\":\"\")].join(\"\"),index:e};var i}(t),i=e.str,o=e.index;n.unshift(i),r.unshift(o)}),{element_path:\"/\"+n.join(\"/\"),positions:r}}function i(t){var e={element_path:\"\",positions:[],texts:[]},i=r(t),o=i.element_path,a=i.positions,u=function(t){var e=n(t),r=[];return function t(e){var n=function(t){var e=\"\";return 3===t.nodeType?e=t.textContent.trim():t.dataset&&t.dataset.hasOwnProperty(\"teaTitle\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"data-tea-title\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"title\")?e=t.getAttribute(\"title\"):\"INPUT\"===t.nodeName&&[\"button\",\"submit\"].includes(t.getAttribute(\"type\"))?e=t.getAttribute(\"value\"):\"IMG\"===t.nodeName&&t.getAttribute(\"alt\")&&(e=t.getAttribute(\"alt\")),e.slice(0,200)}(e);if(n&&-1===r.indexOf(n)&&r.push(n),e.childNodes.length>0)for(var i=e.childNodes,o=0;o<i.length;o++)8!==i[o].nodeType&&t(i[o])}(e),r}(t);e.element_path=o,e.positions=a.map(function(t){return\"\"+t}),e.texts=u;var l=n(t);return\"A\"===l.tagName&&(e.href=l.getAttribute(\"href\")),\"IMG\"===t.tagName&&(e.src=t.getAttribute(\"src\")),e}var o=1,a=window.innerWidth,u=window.innerHeight;var l=new Set,s=function(t){var e=t._element_path,n=t.positions,r=t.children;t._checkList=!0;var i=e.split(\"/\").length-2;if(t.fuzzy_positions||(t.fuzzy_positions=[].concat(n)),t.fuzzy_positions[i]=\"*\",r){var o=function(t){t.forEach(function(t){t.fuzzy_positions||(t.fuzzy_positions=[].concat(t.positions)),t.fuzzy_positions[i]=\"*\",t.children&&o(t.children)})};o(r)}},c=function(e){return Array.prototype.slice.call(e,0).reduce(function(e,n){if(!n)return e;var r,f=n.nodeName;if(function(t){return[\"script\",\"link\",\"style\",\"embed\"].includes(t)}(f=f.toLowerCase())||(\"none\"===(r=getComputedStyle(n,null)).getPropertyValue(\"display\")||\"0\"===r.getPropertyValue(\"opacity\")))return e;var d=function(t,e){void 0===e&&(e=1);var n=t.getBoundingClientRect().toJSON();return 1===e?n:Object.keys(n).reduce(function(t,r){return t[r]=Math.ceil(n[r]*e),t},{})}(n,o);if(!function(t,e){var n=t.left,r=t.right,i=t.top,o=t.bottom,a=t.width,u=t.height,l=!(a>0&&u>0),s=getComputedStyle(e,null);if(![\"\",\"static\"].includes(s.getPropertyValue(\"position\"))){if(l&&!e.children.length)return!1;var c=s.getPropertyValue(\"z-index\");return!(\"auto\"!==c&&parseInt(c,10)<0)}return!l&&!(n>window.innerWidth||r<0||i>window.innerHeight||o<0)}(d,n))return e;d=function(t){var e={x:t.left,y:t.top,width:t.width,height:t.height};return t.top<0&&(e.y=0,e.height+=t.top),t.bottom>u&&(e.height=u-e.y),t.left<0&&(e.x=0,e.width+=t.left),t.right>a&&(e.width=a-e.x),Object.keys(e).forEach(function(t){e[t]=Math.floor(e[t])}),e}(d);var h={};if(!function(t){return[\"button\",\"select\"].includes(t)}(f)&&n.children){var p=c(n.children);p&&p.length&&(h={children:p})}var v=function(e){var n=i(e);try{if(n.src){var r=n.src;\"string\"==typeof r&&(r=r.trim()),0===r.indexOf(\"data:\")&&(n.src=\"\")}}catch(t){}var o=n.element_path,a=n.positions,u=n.texts,l=n.href,s=n.src,c=[].concat(a).reverse(),f=!1;if(-1!==o.indexOf(\"[]\")){f=!0;var d=!1;o.split(\"/\").reverse().forEach(function(t,e){d||-1===t.indexOf(\"[]\")||(d=!0,c[e]=\"*\")})}var h=[\"absolute\",\"fixed\"],p=0,v=getComputedStyle(e,null).getPropertyValue(\"z-index\");\"auto\"!==v&&(p=parseInt(String(v),10));for(var m=e.parentElement;m;){var g=getComputedStyle(m,null);if(h.includes(g.getPropertyValue(\"position\"))){p+=1e4;break}m=m.parentElement}return t(t(t({_element_path:o,element_path:o+\"/*\",positions:a.concat(\"*\"),zIndex:p,texts:u},f?{fuzzy_positions:c.reverse().concat(\"*\")}:{}),l?{href:l}:{}),s?{src:s}:{})}(n),m=v._element_path,g=!1;if(l.has(m))g=!0;else{var y=n.parentElement;if(y){var w=y.children,b=Array.from(w).filter(function(t){return t.nodeName.toLowerCase()===f}),A=b.length;if(A>=3){var _=Array.from(n.classList),N=_.length,x=Array.from(n.children).map(function(t){return t.nodeName.toLowerCase()}).join(\",\"),z=0;Array.from(b).forEach(function(t){if(t!==n){var e=!1;if(N){var r=Array.from(t.classList);_.length+r.length-new Set(function(){for(var t=0,e=0,n=arguments.length;e<n;e++)t+=arguments[e].length;var r=Array(t),i=0;for(e=0;e<n;e++)for(var o=arguments[e],a=0,u=o.length;a<u;a++,i++)r[i]=o[a];return r}(r,_)).size>0&&(e=!0)}else e=!0;if(e){var i=!1;if(x)Array.from(t.children).map(function(t){return t.nodeName.toLowerCase()}).join(\",\")===x&&(i=!0);else i=!0;i&&z++}}else z++}),z>=3&&z/A>=.5&&(g=!0),g&&l.add(m)}}}return v=t(t({nodeName:f,frame:d},v),h),g&&s(v),v.children&&v.children.forEach(function(t){var e=t._element_path,n=t._checkList;l.has(e)&&!n&&s(t)}),e.push(v),e},[])};if(!window.TEAWebviewInfo){window.TEAWebviewInfo=function(){o=function(){try{var t=window.outerWidth/window.innerWidth;if(1===t)return 1;if(t)return t;var e=document.querySelector('meta[name=\"viewport\"]');if(e){var n=e.content.match(/initial-scale=(.*?)(,|$)/);if(n&&n[1]){var r=parseFloat(n[1]);if(r)return r}}}catch(t){return 1}return 1}(),a=window.innerWidth*o,u=window.innerHeight*o,l=new Set;try{var t=c(document.querySelectorAll(\"body > *\")),e={page:window.location.href,info:t};return console.log(e),JSON.stringify(e)}catch(t){console.log(t)}}}}();";
            }
            // The literal compared here is identical to the auto-track script, so the first label
            // is logged exactly when the empty-mode branch ran and the second otherwise; unlike
            // the message above, this call is not wrapped in the debugEnabled check.
            Logger.debug("!function(){\"use strict\";var t=function(e,n){return(t=Object.setPrototypeOf||{__proto__:[]}instanceof Array&&function(t,e){t.__proto__=e}||function(t,e){for(var n in e)Object.prototype.hasOwnProperty.call(e,n)&&(t[n]=e[n])})(e,n)};function e(e,n){function r(){this.constructor=e}t(e,n),e.prototype=null===n?Object.create(n):(r.prototype=n.prototype,new r)}var n=function(){return(n=Object.assign||function(t){for(var e,n=1,r=arguments.length;n<r;n++)for(var o in e=arguments[n])Object.prototype.hasOwnProperty.call(e,o)&&(t[o]=e[o]);return t}).apply(this,arguments)};function r(){for(var t=0,e=0,n=arguments.length;e<n;e++)t+=arguments[e].length;var r=Array(t),o=0;for(e=0;e<n;e++)for(var i=arguments[e],a=0,s=i.length;a<s;a++,o++)r[o]=i[a];return r}function o(t){return!!t&&(!![\"A\",\"BUTTON\"].includes(t.nodeName)||(!(!t.dataset||!t.dataset.hasOwnProperty(\"teaContainer\"))||!(!t.hasAttribute||!t.hasAttribute(\"data-tea-container\"))))}function i(t){for(var e=t;e&&!o(e);){if(\"HTML\"===e.nodeName||\"BODY\"===e.nodeName)return t;e=e.parentElement}return e||t}function a(t){for(var e=[];null!==t.parentElement;)e.push(t),t=t.parentElement;var n=[],r=[];return e.forEach(function(t){var e=function(t){if(null===t)return{str:\"\",index:0};var e=0,n=t.parentElement;if(n)for(var r=0;r<n.children.length&&n.children[r]!==t;r++)n.children[r].nodeName===t.nodeName&&e++;return{str:[t.nodeName.toLowerCase(),(o=t,[\"LI\",\"TR\",\"DL\"].includes(o.nodeName)||o.dataset&&o.dataset.hasOwnProperty(\"teaIdx\")||o.hasAttribute&&o.hasAttribute(\"data-tea-idx\")?\"[]\":\"\")].join(\"\"),index:e};var o}(t),o=e.str,i=e.index;n.unshift(o),r.unshift(i)}),{element_path:\"/\"+n.join(\"/\"),positions:r}}function s(t){var e={element_path:\"\",positions:[],texts:[]},n=a(t),r=n.element_path,o=n.positions,s=function(t){var e=i(t),n=[];return function t(e){var r=function(t){var e=\"\";return 3===t.nodeType?e=t.textContent.trim():t.dataset&&t.dataset.hasOwnProperty(\"teaTitle\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"data-tea-title\")?e=t.getAttribute(\"data-tea-title\"):t.hasAttribute(\"title\")?e=t.getAttribute(\"title\"):\"INPUT\"===t.nodeName&&[\"button\",\"submit\"].includes(t.getAttribute(\"type\"))?e=t.getAttribute(\"value\"):\"IMG\"===t.nodeName&&t.getAttribute(\"alt\")&&(e=t.getAttribute(\"alt\")),e.slice(0,200)}(e);if(r&&-1===n.indexOf(r)&&n.push(r),e.childNodes.length>0)for(var o=e.childNodes,i=0;i<o.length;i++)8!==o[i].nodeType&&t(o[i])}(e),n}(t);e.element_path=r,e.positions=o.map(function(t){return\"\"+t}),e.texts=s;var c=i(t);return\"A\"===c.tagName&&(e.href=c.getAttribute(\"href\")),\"IMG\"===t.tagName&&(e.src=t.getAttribute(\"src\")),e}var c=function(t){if(t.children.length>0){var e=t.children;return![].slice.call(e).some(function(t){return t.children.length>0})}return!0},u=function(t){for(var e=t.parentElement,n=!1;e;)\"svg\"===e.tagName.toLowerCase()?(e=null,n=!0):e=e.parentElement;return n};var l,h,p,d=function(){function t(t,e){var n=this;this.handler=function(t){var e=(t=n.getEvent(t)).target;if(n.checkShouldTrackElement(e)&&!n.checkShouldIgnore(e)){var r=n.getPositionData(e),o=n.getEventData(t,r),i=n.getElementData(e),a=n.getAllData(o,i,{element_width:Math.floor(r.element_width),element_height:Math.floor(r.element_height)});n.report(a)}},this.info=t,this.autoTrack=e,this.listen()}return t.prototype.listen=function(){console.log(\"xxx\"),this.autoTrack.root.addEventListener(this.info.eventType,this.handler,!0)},t.prototype._checkShouldTrackElement=function(t){return function(t){var e=window.innerHeight,n=window.innerWidth;if(1!==t.nodeType)return!1;if(u(t))return!1;if([\"HTML\",\"BODY\"].includes(t.tagName.toUpperCase()))return!1;var r=t;return!(\"none\"===r.style.display||!o(r)&&(!c(r)||r.clientHeight*r.clientWidth>.5*e*n))}(t)},t.prototype.checkShouldTrackElement=function(t){return!0},t.prototype.checkShouldIgnore=function(t){return function(t){for(var e=t;e&&e.parentNode;){if(e.hasAttribute(\"data-tea-ignore\"))return!0;if(\"HTML\"===e.nodeName||\"body\"===e.nodeName)return!1;e=e.parentNode}return!1}(t)},t.prototype.getEvent=function(t){return t},t.prototype.getEventData=function(t,e){void 0===t&&(t={}),void 0===e&&(e={});var n=t.clientX,r=t.clientY,o=e.left,i=e.top;return{touch_x:Math.floor(n-o),touch_y:Math.floor(r-i)}},t.prototype.getElementData=function(t){var e=s(t);try{if(e.src){var n=e.src;\"string\"==typeof n&&(n=n.trim()),0===n.indexOf(\"data:\")&&(e.src=\"\")}}catch(t){}return e},t.prototype.getPositionData=function(t){if(t){var e=t.getBoundingClientRect(),n=e.width,r=e.height;return{left:e.left,top:e.top,element_width:n,element_height:r}}},t.prototype.getAllData=function(t,e,r){return void 0===t&&(t={}),void 0===e&&(e={}),void 0===r&&(r={}),n(n(n(n({},t),e),r),{is_html:1,page_key:window.location.href})},t.prototype.report=function(t){this.autoTrack.report(this.info.eventName,t)},t.prototype.destroy=function(){this.autoTrack.root.removeEventListener(this.info.eventName,this.handler,!0),this.autoTrack=null},t}(),f=function(t){function o(e){var n=t.call(this,{eventName:\"bav2b_page\"},e)||this;return n.handler=function(t){n.checkHref()||n._handler()},n._handler=function(){n.setHref();var t=n.getAllData();n.report(t)},setTimeout(n._handler),n._listen(),n}return e(o,t),o.prototype.listen=function(){},o.prototype._listen=function(){var t=this;this._oldPushState=history.pushState,this._oldReplaceState=history.replaceState,history.pushState=function(){for(var e,n=[],o=0;o<arguments.length;o++)n[o]=arguments[o];try{return(e=t._oldPushState).call.apply(e,r([history],n))}finally{t._handler()}},history.replaceState=function(){for(var e,n=[],o=0;o<arguments.length;o++)n[o]=arguments[o];try{return(e=t._oldReplaceState).call.apply(e,r([history],n))}finally{t._handler()}},window.addEventListener(\"hashchange\",this.handler,!0),window.addEventListener(\"popstate\",this.handler,!0)},o.prototype.setHref=function(t){this._currentHref=t||window.location.href},o.prototype.checkHref=function(){return this._currentHref===window.location.href},o.prototype.getAllData=function(){return n(n({},t.prototype.getAllData.call(this)),{is_bav:1,page_key:this._currentHref,refer_page_key:document.referrer})},o.prototype.destroy=function(){window.removeEventListener(\"popstate\",this.handler,!0),window.removeEventListener(\"hashchange\",this.handler,!0),history.pushState=this._oldPushState,history.replaceState=this._oldReplaceState,this._oldPushState=null,this._oldReplaceState=null,this.autoTrack=null},o}(d),v=function(t){function n(e){return t.call(this,{eventType:\"click\",eventName:\"bav2b_click\"},e)||this}return e(n,t),n.prototype.checkShouldTrackElement=function(e){return t.prototype._checkShouldTrackElement.call(this,e)},n}(d),y=function(t){function n(e){var n=t.call(this,{eventName:\"bav2b_click\"},e)||this;return n.startHandler=function(t){var e=n.autoTrack.root,r=!1,o=function(){r=!0},i=function(t){r||n.handler(t),e.removeEventListener(\"touchmove\",o,!0),e.removeEventListener(\"touchend\",i,!0)};e.addEventListener(\"touchmove\",o,!0),e.addEventListener(\"touchend\",i,!0)},n._listen(),n}return e(n,t),n.prototype.listen=function(){},n.prototype._listen=function(){this.autoTrack.root.addEventListener(\"touchstart\",this.startHandler,!0)},n.prototype.getEvent=function(t){return t.changedTouches[0]},n.prototype.checkShouldTrackElement=function(e){if(!t.prototype._checkShouldTrackElement.call(this,e))return!1;return\"input\"!==e.nodeName.toLowerCase()||![\"text\",\"password\",\"email\",\"tel\",\"number\",\"url\"].includes(e.type)},n.prototype.destroy=function(){this.autoTrack.root.removeEventListener(\"touchstart\",this.startHandler,!0),this.autoTrack=null},n}(d),g=function(){function t(){this.options={page:!1,touch:!1,click:!1},this.root=document,this.eventInstances=[],this.started=!1}return t.getInstance=function(){return t.instance||(t.instance=new t),t.instance},t.prototype.init=function(t,e){this.options=n(n({},this.options),t),this.reportAdapter=e},t.prototype.start=function(){if(!this.started){this.started=!0;var t=this.options,e=t.page,n=t.click,r=t.touch;e&&this.eventInstances.push(new f(this)),n&&this.eventInstances.push(new v(this)),r&&this.eventInstances.push(new y(this))}},t.prototype.stop=function(){this.started=!1,this.eventInstances.forEach(function(t){return t.destroy()}),this.root=null},t.prototype.report=function(){for(var t=[],e=0;e<arguments.length;e++)t[e]=arguments[e];this.reportAdapter&&this.reportAdapter.apply(this,t)},t.instance=null,t}();if(console.log(\"Winter Is Coming!\"),!window.TEAWebviewAutoTrack){var m=null,w=(l={page:!0,touch:!0,click:!1},h=function(){for(var t=[],e=0;e<arguments.length;e++)t[e]=arguments[e];var n=t[0],r=t[1],o=[{event:n,is_bav:1,local_time_ms:+new Date,params:r}];console.log(o[0]),function(t){m||(m=window.TEANativeReport&&\"function\"==typeof window.TEANativeReport.postMessage?function(t){window.TEANativeReport.postMessage(t)}:window.TEANativeReport&&\"function\"==typeof window.TEANativeReport?function(t){window.TEANativeReport(t)}:window.webkit&&window.webkit.messageHandlers&&window.webkit.messageHandlers.TEANativeReport&&\"function\"==typeof window.webkit.messageHandlers.TEANativeReport.postMessage?function(t){window.webkit.messageHandlers.TEANativeReport.postMessage(t)}:function(t){}),m(t)}(JSON.stringify(o))},(p=g.getInstance()).init(l,h),p);w.start(),window.TEAWebviewAutoTrack=w}}();"
                    .equals(script) ? "WebViewJsUtil \u5708\u9009" : "WebViewJsUtil \u4e0d\u662f\u5708\u9009", null);
            // evaluateJavascript runs the script in the current document asynchronously and hands
            // the completion value to a new JsEvaluationCallback, so this method returns before
            // the script has finished.
            webView.evaluateJavascript(script, new JsEvaluationCallback());
        }
        // Forwarding runs after the injection block on both branches, so a delegate's
        // onPageFinished can neither prevent nor replace the injection.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageFinished(webView, url);
        } else {
            super.onPageFinished(webView, url);
        }
    }

    /**
     * Registers the report bridge and reloads before forwarding, then passes the same url and
     * favicon on to the delegate or the default.
     */
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The start check is made separately from the finish check, which is passed 1, so a page
        // can receive the bridge without the script, or the script without the bridge, depending
        // on what shouldInject answers each time.
        if (ViewClickAspect.shouldInject(webView, url, 0)) {
            if (Logger.debugEnabled) {
                Logger.debug("WebViewJsUtil injectJsCallback to" + webView, null);
            }
            // The name must match the one the auto-track script looks up on window. That script
            // tries postMessage on it first, then calls it directly if it is a function, then
            // tries a webkit message handler of the same name, and otherwise discards events. Each
            // event arrives as a JSON array string holding one object with event, is_bav,
            // local_time_ms and params.
            webView.addJavascriptInterface(new NativeReportBridge(null), "TEANativeReport");
            // Objects added through addJavascriptInterface become visible to page JavaScript only
            // after the page next loads, so the reload makes TEANativeReport reachable for the
            // document the finished-page script runs in. The reload starts a fresh load, which
            // calls onPageStarted again and repeats the shouldInject check with 0.
            webView.reload();
        }
        // Forwarding happens after reload() has been requested, so the delegate sees this start
        // callback with the original url and favicon.
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onPageStarted(webView, url, favicon);
        } else {
            super.onPageStarted(webView, url, favicon);
        }
    }

    /**
     * With no delegate the framework default cancels the request, so the connection proceeds
     * without a client certificate; a delegate must call proceed, cancel or ignore on the request
     * itself.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    /**
     * The legacy string-based error callback. The request-based overload further down reaches it
     * through super for main-frame errors when no delegate is set, so here the delegate is read
     * again and, if still null, the call ends at the superclass no-op.
     */
    @Override // android.webkit.WebViewClient
    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * The default cancels the auth request, so without a delegate a page behind HTTP
     * authentication fails to load; host and realm are passed unchanged so a delegate can choose
     * credentials.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }
    }

    /**
     * Called for HTTP responses with status 400 or above; the default does nothing, so without a
     * delegate such responses are shown as the server sent them.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    /**
     * The default does nothing, so an automatic login request is ignored unless a delegate handles
     * realm, account and args.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedLoginRequest(webView, realm, account, args);
        } else {
            super.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    /**
     * The default cancels the load on any SSL error; a delegate instead receives the handler and
     * alone decides whether to call proceed or cancel.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    /**
     * Both scale values are forwarded as given; the default ignores scale changes.
     */
    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onScaleChanged(webView, oldScale, newScale);
        } else {
            super.onScaleChanged(webView, oldScale, newScale);
        }
    }

    /**
     * The default sends cancelMsg, which stops the load; a delegate receives both messages and
     * must send one of them.
     */
    @Override // android.webkit.WebViewClient
    @Deprecated
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    /**
     * Receives key events the WebView did not consume; they are forwarded unchanged, so the
     * delegate or the framework default decides where they go.
     */
    @Override // android.webkit.WebViewClient
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    /**
     * The request-based overload further down falls through to this string form through super when
     * no delegate is set, so this method can run even when the WebView itself only calls the newer
     * one.
     */
    @Override // android.webkit.WebViewClient
    @Deprecated
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView, url);
        }
        // The default returns null, which lets the WebView load the resource itself, so with no
        // delegate no response is ever replaced.
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * A true result means the host handles the key and the WebView skips it.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldOverrideKeyEvent(webView, keyEvent);
        }
        // The default returns false, so without a delegate the WebView keeps every key.
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    /**
     * Returning true stops the WebView from loading url itself; the request-based overload further
     * down reaches this method through super when there is no delegate.
     */
    @Override // android.webkit.WebViewClient
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldOverrideUrlLoading(webView, url);
        }
        // The default returns false, so with no delegate the WebView navigates to url normally.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Forwarded as is to a delegate, which then receives errors for the main frame and for
     * subresources alike.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            // The framework default passes only main-frame errors on to the deprecated overload
            // above, converting the request and error to an error code, a description and a URL
            // string; subresource errors go nowhere without a delegate.
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    /**
     * The WebView calls this off the UI thread, so a delegate's implementation runs on that thread
     * too; its result, including null, is returned as is.
     */
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldInterceptRequest(webView, webResourceRequest);
        }
        // The default converts the request to its URL string and calls the string overload above,
        // so on this fallback path the request's method and headers are no longer available.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * A delegate receives the full request, including whether it is a main-frame or redirect
     * request, and its boolean is returned untouched.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        WebViewClient webViewClient = this.delegate;
        if (webViewClient != null) {
            return webViewClient.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        // The default converts the request to its URL string and calls the deprecated overload
        // above, which reads the delegate again and, if it is still null, returns false.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
